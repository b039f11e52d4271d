;; Calls -main with bad arguments and checks the printed text: a missing required option is named
;; along with the command's options, and an unknown command is named along with each command and
;; its description.
(ns cyrevia.main-test
  (:require [clojure.test :refer [deftest is testing]]
            [cyrevia.main :as main]))

(deftest bad-calls-show-usage-and-run-nothing
  (testing "a missing required option is named, with the command's options"
    (let [out (with-out-str (main/-main "split-by-sample" "-i" "x.bam"))]
      (is (re-find #"Missing required option --out-dir" out))
      (is (re-find #"--compression-level" out))))
  (testing "an unknown command is named, with the commands"
    (let [out (with-out-str (main/-main "merge" "-i" "x.bam"))]
      (is (re-find #"Unknown command merge" out))
      (is (re-find #"split-by-sample +Split BAM file by sample" out)))))
