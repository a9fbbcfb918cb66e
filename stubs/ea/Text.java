// Stand-in for an internal helper of the Google data transport SDK (shortened name kept): finishes a builder.
package ea;

public final class Text {
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
