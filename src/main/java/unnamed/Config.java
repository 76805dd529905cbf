package unnamed;

public final class Config {

    // The fight shows its extra image while a skill is used.
    public static boolean extraEnabled = true;

}
