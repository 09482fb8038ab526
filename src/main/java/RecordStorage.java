import javax.microedition.rms.RecordStore;

public final class RecordStorage {
    private static String storeName = "Ninja_DataBase";

    public static void saveRecord(int id, String text) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            int count = recordStore.getNumRecords();
            // Pad the store with empty records so that record id `id` exists.
            if (count < id) {
                byte[] empty = new byte[]{};
                int i = 0;
                while (i < id - count) {
                    recordStore.addRecord(empty, 0, 0);
                    ++i;
                }
            }
            byte[] bytes = text.getBytes("UTF-8");
            recordStore.setRecord(id, bytes, 0, bytes.length);
            recordStore.closeRecordStore();
        } catch (Exception e) {
            return;
        }
    }

    public static String loadRecord(int id, String defaultText) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            byte[] bytes = recordStore.getRecord(id);
            recordStore.closeRecordStore();
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            return defaultText;
        }
    }
}
