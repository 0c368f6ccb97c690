/*
 * Holds two int constants, inlined into each class that reads them.
 */
package app.res;

public final class ViewIds {
    public static final int viewIdA = 2131361794;
    public static final int viewIdB = 2131361815;

}
