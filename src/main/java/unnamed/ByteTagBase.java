/*
 * Abstract base whose constructor takes a byte tag but keeps no state from it.
 */
package unnamed;

public abstract class ByteTagBase {

    public ByteTagBase(byte tag) {
    }
}
