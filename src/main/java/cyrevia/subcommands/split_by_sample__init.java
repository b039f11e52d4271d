/*
 * Loads the cyrevia.subcommands.split-by-sample namespace when the class is initialised, following
 * the same pattern as the other namespace loaders: build constants, push bindings, load, then pop
 * bindings. __init0 must run first because load reads the constants it fills. load binds two
 * private helper vars and then the split-by-sample var, whose metadata marks it as a command. That
 * metadata also carries its option specification, a usage line and a name entry, all stored under
 * cliopatra.command keywords. Any throwable escaping loading fails class initialisation.
 */
package cyrevia.subcommands;

import clojure.lang.AFn;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loading this class loads namespace cyrevia.subcommands.split-by-sample. It binds
 * writer-per-sample, get-sample and split-by-sample, in that order.
 */
public class split_by_sample__init {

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
    public static Keyword const__11;
    public static AFn const__12;
    public static Var const__13;
    public static Object const__14;
    public static Object const__15;
    public static AFn const__16;
    public static Var const__17;
    public static Object const__18;
    public static Object const__19;
    public static Keyword const__20;
    public static Keyword const__21;
    public static Keyword const__22;
    public static RestFn const__23;
    public static AFn const__24;
    public static AFn const__25;
    public static Keyword const__26;
    public static AFn const__27;
    public static AFn const__28;
    public static Object const__29;
    public static AFn const__30;
    public static AFn const__31;
    public static Keyword const__32;
    public static Keyword const__33;
    public static Keyword const__34;

    public static void __init0() {
        const__0 = (Var) RT.var("clojure.core","in-ns");
        const__1 = (AFn) Symbol.intern((String) null,"cyrevia.subcommands.split-by-sample");
        const__2 = (AFn) Symbol.intern((String) null,"clojure.core");
        const__3 = (Var) RT.var("cyrevia.subcommands.split-by-sample","writer-per-sample");
        const__4 = (Keyword) RT.keyword((String) null,"file");
        const__5 = (Keyword) RT.keyword((String) null,"column");
        const__6 = 1;
        const__7 = (Keyword) RT.keyword((String) null,"line");
        const__8 = 15;
        const__9 = (Keyword) RT.keyword((String) null,"arglists");
        // Four parameters; out-dir is hinted as java.io.File and r as SAMFileReader, so calls on
        // them can resolve without reflection.
        const__10 = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern((String) null,"out-dir")).withMeta((IPersistentMap)RT.map(RT.keyword((String) null,"tag"), Symbol.intern((String) null,"java.io.File"))), ((IObj)Symbol.intern((String) null,"r")).withMeta((IPersistentMap)RT.map(RT.keyword((String) null,"tag"), Symbol.intern((String) null,"SAMFileReader"))), Symbol.intern((String) null,"sorted?"), Symbol.intern((String) null,"compression"))));
        const__11 = (Keyword) RT.keyword((String) null,"private");
        // The :private true entry keeps writer-per-sample from being referred to from other
        // namespaces.
        const__12 = (AFn) RT.map(RT.keyword((String) null,"arglists"), PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern((String) null,"out-dir")).withMeta((IPersistentMap)RT.map(RT.keyword((String) null,"tag"), Symbol.intern((String) null,"java.io.File"))), ((IObj)Symbol.intern((String) null,"r")).withMeta((IPersistentMap)RT.map(RT.keyword((String) null,"tag"), Symbol.intern((String) null,"SAMFileReader"))), Symbol.intern((String) null,"sorted?"), Symbol.intern((String) null,"compression")))), RT.keyword((String) null,"column"), 1, RT.keyword((String) null,"private"), Boolean.TRUE, RT.keyword((String) null,"line"), 15, RT.keyword((String) null,"file"), "cyrevia/subcommands/split_by_sample.clj");
        const__13 = (Var) RT.var("cyrevia.subcommands.split-by-sample","get-sample");
        const__14 = 32;
        // get-sample takes a single argument r, hinted as SAMRecord.
        const__15 = PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern((String) null,"r")).withMeta((IPersistentMap)RT.map(RT.keyword((String) null,"tag"), Symbol.intern((String) null,"SAMRecord"))))));
        const__16 = (AFn) RT.map(RT.keyword((String) null,"arglists"), PersistentList.create(Arrays.asList(RT.vector(((IObj)Symbol.intern((String) null,"r")).withMeta((IPersistentMap)RT.map(RT.keyword((String) null,"tag"), Symbol.intern((String) null,"SAMRecord")))))), RT.keyword((String) null,"column"), 1, RT.keyword((String) null,"private"), Boolean.TRUE, RT.keyword((String) null,"line"), 32, RT.keyword((String) null,"file"), "cyrevia/subcommands/split_by_sample.clj");
        const__17 = (Var) RT.var("cyrevia.subcommands.split-by-sample","split-by-sample");
        const__18 = 35;
        // split-by-sample is declared with one vector parameter holding a single generated symbol,
        // so it receives its arguments as one value.
        const__19 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern((String) null,"args__206__auto__"))));
        const__20 = (Keyword) RT.keyword("cliopatra.command","opts-spec");
        const__21 = (Keyword) RT.keyword((String) null,"required");
        const__22 = (Keyword) RT.keyword((String) null,"parse-fn");
        // The #= reader form evaluates while reading and constructs a new instance of the function
        // class behind clojure.java.io/file, which turns an option string into a File.
        const__23 = (RestFn)RT.readString("#=(clojure.java.io$file. )");
        // The -i option is required and parsed into a File; its help text says the BAM must be
        // sorted by name.
        const__24 = (AFn) RT.vector("-i", "--in-file", "Source BAM - must be sorted by *name*", RT.keyword((String) null,"required"), Boolean.TRUE, RT.keyword((String) null,"parse-fn"), RT.readString("#=(clojure.java.io$file. )"));
        // The -o option is required and parsed into a File naming the output directory.
        const__25 = (AFn) RT.vector("-o", "--out-dir", "Destination directory", RT.keyword((String) null,"required"), Boolean.TRUE, RT.keyword((String) null,"parse-fn"), RT.readString("#=(clojure.java.io$file. )"));
        const__26 = (Keyword) RT.keyword((String) null,"default");
        // A paired flag: --sorted sets the value true and --no-sorted sets it false; it defaults
        // to false when neither is given.
        const__27 = (AFn) RT.vector("--[no-]sorted", "Input values are sorted.", RT.keyword((String) null,"default"), Boolean.FALSE);
        // A function instance read the same way, used below as the parse-fn for
        // --compression-level.
        const__28 = (AFn) RT.readString("#=(cyrevia.subcommands.split_by_sample$eval837$fn__838. )");
        // The default compression level is 9, held as a Long.
        const__29 = 9L;
        const__30 = (AFn) RT.vector("--compression-level", "Compression level", RT.keyword((String) null,"parse-fn"), RT.readString("#=(cyrevia.subcommands.split_by_sample$eval837$fn__838. )"), RT.keyword((String) null,"default"), 9L);
        // The complete option specification: -i, -o, --[no-]sorted and --compression-level, in
        // that order. load stores exactly this vector under :cliopatra.command/opts-spec.
        const__31 = (AFn) RT.vector(RT.vector("-i", "--in-file", "Source BAM - must be sorted by *name*", RT.keyword((String) null,"required"), Boolean.TRUE, RT.keyword((String) null,"parse-fn"), RT.readString("#=(clojure.java.io$file. )")), RT.vector("-o", "--out-dir", "Destination directory", RT.keyword((String) null,"required"), Boolean.TRUE, RT.keyword((String) null,"parse-fn"), RT.readString("#=(clojure.java.io$file. )")), RT.vector("--[no-]sorted", "Input values are sorted.", RT.keyword((String) null,"default"), Boolean.FALSE), RT.vector("--compression-level", "Compression level", RT.keyword((String) null,"parse-fn"), RT.readString("#=(cyrevia.subcommands.split_by_sample$eval837$fn__838. )"), RT.keyword((String) null,"default"), 9L));
        // Namespaced keywords; only values stored under these exact keys in the var metadata are
        // recognised by code that reads them.
        const__32 = (Keyword) RT.keyword("cliopatra.command","usage");
        const__33 = (Keyword) RT.keyword("cliopatra.command","name");
        const__34 = (Keyword) RT.keyword("cliopatra.command","command");
    }

    static {
        try{
            __init0();
            // Pushes namespace and loader bindings; the finally block below pops them whether load
            // succeeds or throws.
            Compiler.pushNSandLoader(Class.forName("cyrevia.subcommands.split_by_sample__init").getClassLoader());

            try{
                load();
            } finally {
                Var.popThreadBindings();
            }
        }
        catch (Throwable e){
            throw sneakyThrow(e);
        }
    }

    public static void load(){
        try{
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new split_by_sample$loading__4910__auto__()).invoke();
            // register the namespace unless it is clojure.core itself
            if (((Symbol)const__1).equals(const__2) == false)
            {
                // Runs inside an STM transaction so the work in split_by_sample$fn__820 commits
                // atomically.
                LockingTransaction.runInTransaction(new split_by_sample$fn__820());
            }
            Var v1 = const__3;
            // In each pair, metadata is set before the root is bound, so the function never
            // appears on the var without its metadata.
            v1.setMeta((IPersistentMap) const__12);
            v1.bindRoot(new split_by_sample$writer_per_sample());
            Var v2 = const__13;
            v2.setMeta((IPersistentMap) const__16);
            v2.bindRoot(new split_by_sample$get_sample());
            Var v3 = const__17;
            v3.setMeta((IPersistentMap) RT.mapUniqueKeys(const__4,"cyrevia/subcommands/split_by_sample.clj",const__5,const__6,const__7,const__18,const__9,const__19,const__20,const__31,const__32,"Split BAM file by sample - may require a lot of open files.",const__33,v3.getRawRoot(),const__34,Boolean.TRUE));
            // Bound last, after both helpers, so split-by-sample is the final var this load sets
            // up.
            v3.bindRoot(new split_by_sample$split_by_sample());
        }
        catch (Throwable e){
            // Any failure in load propagates unchanged to the static block, which rethrows it in
            // turn.
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
