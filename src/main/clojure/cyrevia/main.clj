;; Program entry point that passes command-line arguments to cliopatra's dispatch with the
;; subcommand namespaces.
(ns cyrevia.main
  (:require [cliopatra.command :as command]
            [cyrevia.subcommands split-by-sample])
  (:gen-class))

(defn -main
  [& args]
  ;; Quoting keeps these namespace names as symbols instead of evaluating them.
  (let [commands '[cyrevia.subcommands.split-by-sample]]
    (command/dispatch (sort commands) args)))
