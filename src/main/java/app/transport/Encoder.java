/*
 * Turns a Text into an EncodeResult under a given Encoding.
 */
package app.transport;

import ea.Text;
import v4.EncodeResult;

public interface Encoder {
    EncodeResult encode(Encoding encoding, Text text);
}
