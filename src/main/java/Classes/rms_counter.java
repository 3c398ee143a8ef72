/*
 * Keeps string settings in the RecordStore "counter", one record per key, stored as the text
 * "#key#value". Each call opens the store, works on it and closes it again. The static rs field
 * holds only the handle of the current call.
 */
package Classes;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {

    private rms_counter() {
    }
    static String rsName = "counter";
    private static RecordStore rs;

    /**
     * Scans every record id from 1 and returns the text after "#param#" in the last record that
     * contains it. It returns an empty string when no record matches and null if the store fails.
     */
    public static String Get(String param) {

        String valueRecord = "";
        String tmpVal;
        String tmpParam = null;
        byte[] dataRecord = null;
        tmpVal = null;
        try {
            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam) + tmpParam.length());
                }
            }
            rs.closeRecordStore();
            return valueRecord;
        } catch (RecordStoreException ex) {
            return null;
        }
    }

    /**
     * Overwrites every record holding "#param#" with "#param#val". It returns an empty string on
     * success and the exception message on failure.
     */
    public static String Set(String param, String val) {

        String valueRecord = "";
        String tmpVal;
        String tmpParam = null;
        byte[] dataRecord = null;
        tmpVal = null;
        try {
            rs = RecordStore.openRecordStore(rsName, true);

            for (int i = 1; i <= rs.getNumRecords(); i++) {
                tmpParam = "#" + param + "#";
                dataRecord = rs.getRecord(i);
                tmpVal = new String(dataRecord);
                if (tmpVal.indexOf(tmpParam) > -1) {
                    valueRecord = "#" + param + "#" + val;
                    rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord.getBytes().length);
                }
            }

            rs.closeRecordStore();

            // valueRecord still holds its initial literal only when no record matched, so the key
            // is added as a new record.
            if (valueRecord == "") {
                return Add(param, val);
            }

            return "";

        } catch (RecordStoreException ex) {
            // Closes the store that a failed write left open.
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
            return ex.getMessage();
        }
    }

    /**
     * Appends a new record without looking for an existing one, so calling Add directly can leave
     * duplicate keys, and Get returns the later one.
     */
    public static String Add(String param, String val) {
        try {
            rs = RecordStore.openRecordStore(rsName, true);

            val = "#" + param + "#" + val;
            rs.addRecord(val.getBytes(), 0, val.getBytes().length);
            rs.closeRecordStore();
            return "";

        } catch (RecordStoreException ex) {
            // Closes the store that a failed write left open.
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
            return ex.getMessage();
        }
    }
}
