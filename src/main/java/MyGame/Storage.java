/*
 * Keeps each string value in its own record store, named by its key, with the value held in the
 * first record.
 */
package MyGame;

import javax.microedition.rms.RecordStore;

// one record store a key, its value in the first record
public final class Storage {

    public static String load(String key) {
        try {
            // Passing false means the store is not created when it is missing; that case fails
            // here.
            RecordStore store = RecordStore.openRecordStore(key, false);
            String value = new String(store.getRecord(1));
            store.closeRecordStore();
            return value;
        } catch (Exception e) {
            return "";   // nothing stored under key
        }
    }

    public static void save(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            // Both this encoding and the new String in load use the platform's default charset.
            byte[] data = value.getBytes();

            // A new store has no records, so the first addRecord call creates record 1, which load
            // reads back.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }

            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
