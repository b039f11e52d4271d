/*
 * Loads the cyrevia.main namespace when the class is initialised. __init0 fills the static
 * constants first because load reads every one of them. The static block then pushes namespace and
 * class-loader thread bindings around load and pops them in a finally block, so they never outlive
 * loading, even when load throws. load switches to the namespace, runs its loading function,
 * registers it inside a transaction and binds -main together with its metadata.
 */
package cyrevia;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loading this class loads the cyrevia.main namespace. The static block runs once per class
 * loader, switches to the namespace and binds -main.
 */
public class main__init {

    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core","in-ns");
        const__1 = (AFn) Symbol.intern((String) null,"cyrevia.main");
        const__2 = (AFn) Symbol.intern((String) null,"clojure.core");
        const__3 = (Var) RT.var("cyrevia.main","-main");
        const__4 = (Keyword) RT.keyword((String) null,"file");
        const__5 = (Keyword) RT.keyword((String) null,"column");
        const__6 = 1;
        const__7 = (Keyword) RT.keyword((String) null,"line");
        const__8 = 8;
        const__9 = (Keyword) RT.keyword((String) null,"arglists");
        // The arglists value ([& args]) says -main accepts any number of arguments.
        const__10 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null,"&"), Symbol.intern((String) null,"args"))));
        // This is the metadata map attached to -main: arglists, column, line and source file.
        const__11 = (AFn) RT.map(RT.keyword((String) null,"arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null,"&"), Symbol.intern((String) null,"args")))), RT.keyword((String) null,"column"), 1, RT.keyword((String) null,"line"), 8, RT.keyword((String) null,"file"), "cyrevia/main.clj");
    }

    static {
        try{
            __init0();
            // Pushes thread bindings for the current namespace and loader; the popThreadBindings
            // in the finally below must balance this push exactly once.
            Compiler.pushNSandLoader(Class.forName("cyrevia.main__init").getClassLoader());

            try{
                load();
            } finally {
                Var.popThreadBindings();
            }
        }
        catch (Throwable e){
            // A non-Error throwable leaving a static initializer is wrapped by the JVM in
            // ExceptionInInitializerError, so class initialisation fails.
            throw sneakyThrow(e);
        }
    }

    public static void load(){
        try{
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new main$loading__4910__auto__()).invoke();
            // register the namespace unless it is clojure.core itself
            if (((Symbol)const__1).equals(const__2) == false)
            {
                // Runs inside an STM transaction so the work in main$fn__867 commits atomically.
                LockingTransaction.runInTransaction(new main$fn__867());
            }
            Var v = const__3;
            v.setMeta((IPersistentMap) const__11);
            // Metadata is set before the root is bound, so the function never becomes visible on
            // the var without its arglists and source position.
            v.bindRoot(new main$_main());
        }
        catch (Throwable e){
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
