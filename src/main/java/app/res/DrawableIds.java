/*
 * Holds four int constants, which javac inlines into every class that reads them.
 */
package app.res;

public final class DrawableIds {
    public static final int drawableA = 2130837505;
    public static final int drawableB = 2130837506;
    public static final int drawableC = 2130837528;
    public static final int drawableD = 2130837529;
}
