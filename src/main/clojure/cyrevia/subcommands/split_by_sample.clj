;; Splits one BAM file into one BAM per sample, chosen by each record's read-group sample. The
;; header's read groups give the samples, and each sample gets its own writer in the output
;; directory. Every record is then streamed from the reader to the writer for its sample (records
;; with no read group are skipped), and all writers are closed once streaming ends or fails.
(ns cyrevia.subcommands.split-by-sample
  (:import [net.sf.samtools SAMFileReader SAMFileReader$ValidationStringency SAMFileWriter SAMFileWriterFactory SAMReadGroupRecord SAMRecord])
  (:require [clojure.java.io :as io]
            [clojure.string :as string]
            [cliopatra.command :refer [defcommand]]
            [me.raynes.fs :as fs]
            [plumbing.core :refer [distinct-fast]]))

;; One BAM writer per sample named in the read groups, keyed by sample name.
(defn- writer-per-sample [out-dir ^SAMFileReader r sorted? compression]
  (let [header (.getFileHeader r)
        writer-fac (SAMFileWriterFactory.)
        samples (distinct-fast
                 (map #(.getSample ^SAMReadGroupRecord %)
                               (.getReadGroups header)))
        m-atom (atom (transient {}))]
    (doseq [sample samples]
      (reset! m-atom
              ;; assoc! on a transient may return a new object, so its result is stored back in the
              ;; atom instead of being discarded.
              (assoc! @m-atom sample
                      (.makeBAMWriter writer-fac
                                      header
                                      sorted?
                                      (fs/file out-dir
                                               ;; Percent signs, spaces, slashes and parentheses
                                               ;; become underscores, so sample "NA 12/3" writes to
                                               ;; "NA_12_3.bam".
                                               (string/replace (str sample ".bam") #"[% /()]" "_"))
                                      compression))))
    (persistent! @m-atom)))

(defn- get-sample [^SAMRecord r]
  (some->
   r
   (.getReadGroup)
   ;; some-> yields nil when the record has no read group.
   (.getSample)))

(defcommand split-by-sample
  "Split BAM file by sample - may require a lot of open files."
  [ ["-i" "--in-file" "Source BAM - must be sorted by *name*"
     :required true
     :parse-fn io/file ]
    ["-o" "--out-dir" "Destination directory"
     :required true
     :parse-fn io/file ]
    ["--[no-]sorted" "Input values are sorted." :default false ]
    ["--compression-level" "Compression level"
     :parse-fn #(Integer/valueOf ^String %)
     :default 9]
   ]
  (let [{:keys [in-file compression-level out-dir sorted]} opts]
    (assert (fs/exists? in-file))
    (fs/mkdir out-dir)
    (with-open
        [reader (SAMFileReader. ^java.io.File in-file)]
      ;; SILENT lets records that fail validation still be read and written.
      (.setValidationStringency reader SAMFileReader$ValidationStringency/SILENT)
      (let [writers (writer-per-sample out-dir reader sorted compression-level)]
        (try
          (doseq [record (iterator-seq (.iterator reader))]
            (let [sample (get-sample record)
                  ^SAMFileWriter writer (get writers sample)]
              ;; A record with no read group has no sample and is skipped.
              (when writer (.addAlignment writer record))))
          ;; Writers are closed once streaming ends or fails, which finishes each output BAM.
          (finally (doseq [w (vals writers)] (.close ^SAMFileWriter w))))))))
