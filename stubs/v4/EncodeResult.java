// Stand-in for an internal class of the Google data transport SDK (shortened name kept): what an encoder returns.
package v4;

public class EncodeResult {
}
