;; Stand-in for cliopatra.command, which no package registry serves here. It holds only what
;; cyrevia calls: defcommand, which defines a subcommand, and dispatch, which runs one by name.
(ns cliopatra.command
  (:require [clojure.string :as string]
            [clojure.tools.cli :refer [cli]]))

(defn- bad-call [message]
  (throw (ex-info message {::bad-call true})))

(defn parse-opts
  "Parses args against opts-spec with tools.cli's cli. An option the spec does not know, or a
  missing :required one, is a bad call."
  [opts-spec args]
  (let [[opts] (try (apply cli args opts-spec)
                    (catch Exception e (bad-call (.getMessage e))))]
    (doseq [spec opts-spec
            :let [switch (last (filter #(and (string? %) (string/starts-with? % "-")) spec))]
            :when (and (:required (apply hash-map (drop-while string? spec)))
                       (nil? (get opts (keyword (string/replace switch #"^-+(\[no-\])?" "")))))]
      (bad-call (str "Missing required option " switch)))
    opts))

(defmacro defcommand
  "Defines the command name, a function of its arguments that binds the options parsed against
  opts-spec as opts for body."
  [name doc opts-spec & body]
  `(defn ~(vary-meta name assoc ::usage doc ::opts-spec opts-spec ::command true)
     [args#]
     (let [~'opts (parse-opts (::opts-spec (meta (var ~name))) args#)]
       ~@body)))

(defn- usage [commands]
  (string/join "\n" (cons "Usage: COMMAND [OPTIONS]\n\nCommands:"
                          (for [[command-name v] commands]
                            (str "  " command-name "  " (::usage (meta v)))))))

(defn- command-usage [command-name v]
  (str "Usage: " command-name " [OPTIONS]\n\n" (::usage (meta v)) "\n\n"
       (nth (apply cli [] (::opts-spec (meta v))) 2)))

(defn dispatch
  "Loads the namespaces ns-syms and runs their command named by the first of args with the rest.
  A bad call says what is wrong and shows the usage instead."
  [ns-syms args]
  (apply require ns-syms)
  (let [commands (into (sorted-map)
                       (for [ns-sym ns-syms
                             [sym v] (ns-publics ns-sym)
                             :when (::command (meta v))]
                         [(name sym) v]))
        [command-name & command-args] args
        command (get commands command-name)]
    (cond
      (nil? command-name) (println (str "No command given.\n\n" (usage commands)))
      (nil? command) (println (str "Unknown command " command-name "\n\n" (usage commands)))
      :else (try
              (command command-args)
              (catch clojure.lang.ExceptionInfo e
                (when-not (::bad-call (ex-data e)) (throw e))
                (println (str (.getMessage e) "\n\n" (command-usage command-name command))))))))
