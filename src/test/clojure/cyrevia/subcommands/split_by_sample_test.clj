;; Runs split-by-sample end to end on small BAM files built in temporary directories, then reads
;; each output back as a set of read names. write-bam builds the input from a map of read group to
;; sample and a list of read and group pairs. The tests cover four cases: splitting by sample, a
;; missing input, untagged records and a truncated input.
(ns cyrevia.subcommands.split-by-sample-test
  (:import [java.nio.file Files]
           [java.nio.file.attribute FileAttribute]
           [net.sf.samtools SAMFileHeader SAMFileReader SAMFileWriterFactory SAMReadGroupRecord SAMRecord])
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is]]
            [cyrevia.main :as main]))

(defn- temp-dir []
  ;; The empty FileAttribute array fills the Java varargs parameter, which Clojure does not fill on
  ;; its own.
  (.toFile (Files/createTempDirectory "cyrevia" (make-array FileAttribute 0))))

(defn- write-bam
  "Writes unmapped records, one per [read-name read-group-id], under read groups
  {read-group-id sample}."
  [file read-groups reads]
  (let [header (SAMFileHeader.)]
    (doseq [[id sample] read-groups]
      (.addReadGroup header (doto (SAMReadGroupRecord. id) (.setSample sample))))
    (with-open [w (.makeBAMWriter (SAMFileWriterFactory.) header false file)]
      (doseq [[read-name id] reads]
        (.addAlignment w (doto (SAMRecord. header)
                           (.setReadName read-name)
                           (.setReadUnmappedFlag true)
                           (.setReadString "ACGT")
                           (.setBaseQualityString "IIII")
                           (.setAttribute "RG" id)))))))

(defn- read-names [file]
  (with-open [r (SAMFileReader. file)]
    (set (map #(.getReadName ^SAMRecord %) (iterator-seq (.iterator r))))))

(deftest splits-records-by-read-group-sample
  (let [dir (temp-dir)
        in (io/file dir "in.bam")
        out (io/file dir "out")]
    ;; rg1 and rg3 share the sample "NA 12/3", so r1 and r3 go to one file, NA_12_3.bam, whose name
    ;; has the space and slash replaced by underscores.
    (write-bam in {"rg1" "NA 12/3" "rg2" "S2" "rg3" "NA 12/3"}
               [["r1" "rg1"] ["r2" "rg2"] ["r3" "rg3"] ["r4" "rg2"]])
    (main/-main "split-by-sample" "-i" (str in) "-o" (str out) "--compression-level" "1")
    (is (= #{"NA_12_3.bam" "S2.bam"} (set (.list out))))
    (is (= #{"r1" "r3"} (read-names (io/file out "NA_12_3.bam"))))
    (is (= #{"r2" "r4"} (read-names (io/file out "S2.bam"))))))

(deftest missing-input-writes-nothing
  (let [out (io/file (temp-dir) "out")]
    ;; The assertion has to fail before the output directory is made, because the next check
    ;; requires that out does not exist.
    (is (thrown? AssertionError
                 (main/-main "split-by-sample" "-i" (str (io/file out "none.bam")) "-o" (str out))))
    (is (not (.exists out)))))

(deftest skips-records-with-no-read-group
  (let [dir (temp-dir)
        in (io/file dir "in.bam")
        out (io/file dir "out")]
    ;; The untagged read is given nil as its RG value and is expected in no output.
    (write-bam in {"rg1" "S1"} [["r1" "rg1"] ["untagged" nil] ["r2" "rg1"]])
    (main/-main "split-by-sample" "-i" (str in) "-o" (str out))
    (is (= #{"r1" "r2"} (read-names (io/file out "S1.bam"))))))

(deftest closes-writers-when-input-is-cut-short
  (let [dir (temp-dir)
        in (io/file dir "in.bam")
        out (io/file dir "out")]
    (write-bam in {"rg1" "S1"} (for [i (range 5000)] [(str "r" i) "rg1"]))
    (let [bytes (Files/readAllBytes (.toPath in))]
      ;; Cutting off the last 100 bytes makes reading fail partway through the 5000 records, after
      ;; early records such as r0 have been written.
      (io/copy (java.util.Arrays/copyOf bytes (- (alength bytes) 100)) in))
    (is (thrown? Exception (main/-main "split-by-sample" "-i" (str in) "-o" (str out))))
    ;; S1.bam is still readable and holds r0, so its writer was closed even though -main threw.
    (is (contains? (read-names (io/file out "S1.bam")) "r0"))))
