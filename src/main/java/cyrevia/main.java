/*
 * Starts the program and gives its objects clone, hashCode, toString and equals behaviour written
 * in Clojure, looking up the function for each call on every invocation so later rebinding takes
 * effect.
 */
package cyrevia;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * Each method delegates to the matching var in cyrevia.main when it is bound, otherwise to
 * Object's behaviour.
 */
public class main {

    /**
     * Static fields initialize in text order, so these vars exist before the load below defines
     * them.
     */
    private final static Var mainVar = Var.internPrivate("cyrevia.main", "-main");
    private final static Var equalsVar = Var.internPrivate("cyrevia.main", "-equals");
    private final static Var toStringVar = Var.internPrivate("cyrevia.main", "-toString");
    private final static Var hashCodeVar = Var.internPrivate("cyrevia.main", "-hashCode");
    private final static Var cloneVar = Var.internPrivate("cyrevia.main", "-clone");

    // Loads the Clojure namespace that defines the -method implementations
    static {
        RT.var("clojure.core", "load").invoke("/cyrevia/main");
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    public Object clone() throws CloneNotSupportedException {
        IFn f = (IFn) (cloneVar.isBound() ? cloneVar.get() : null);
        return (f == null ? super.clone() : f.invoke(this));
    }

    public int hashCode() {
        IFn f = (IFn)(hashCodeVar.isBound() ? hashCodeVar.get() : null);
        // The Number cast then intValue accepts any numeric result, narrowing a long to int.
        return (f == null ? super.hashCode() : ((Number)f.invoke(this)).intValue());
    }

    public String toString() {
        IFn f = (IFn)(toStringVar.isBound() ? toStringVar.get() : null);
        return (f == null ? super.toString() : (String) f.invoke(this));
    }

    public boolean equals(Object obj) {
        IFn f = (IFn)(equalsVar.isBound() ? equalsVar.get() : null);
        return (f == null ? super.equals(obj) : (Boolean)f.invoke(this, obj));
    }

    public static void main(String[] args) {
        IFn f = (IFn)(mainVar.isBound() ? mainVar.get() : null);
        if (f != null) {
            // applyTo spreads the arguments into separate parameters; an empty array gives a null
            // seq, so -main is called with no arguments.
            f.applyTo(RT.seq(args));
        } else {
            // Reached when loading the namespace left -main unbound.
            throw new UnsupportedOperationException("cyrevia.main/-main not defined");
        }
    }
}
