/*
 * Exposes compile-time string constants giving the package name and version.
 */
package zlc.season.claritypotion;

public final class BuildInfo {
    @Deprecated
    public static final String packageName = "zlc.season.claritypotion";
    public static final String version = "1.0";
}
