package billing;

/**
 * STAND-IN for the carrier's SMS billing service, which cannot be had here. It sends no message
 * and charges nothing: every request answers unpaid. Only a test may put a paid answer in its
 * place, by setting `service` from test code.
 */
public class SmsBilling {

    public static SmsBilling service = new SmsBilling();

    /**
     * Asks the carrier to charge for service `id`; true when it is paid.
     */
    public boolean charge(int id) {
        return false;
    }

}
