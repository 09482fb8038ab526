import javax.microedition.rms.RecordStore;

public final class RecordStorage {
    private static String storeName = "Ninja_DataBase";

    public static void saveRecord(int n, String string) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            int n3 = recordStore.getNumRecords();
            // Pad the store with empty records so that record id n exists.
            if (n3 < n) {
                byte[] arrby = new byte[]{};
                int n4 = 0;
                while (n4 < n - n3) {
                    recordStore.addRecord(arrby, 0, 0);
                    ++n4;
                }
            }
            byte[] arrby = string.getBytes("UTF-8");
            recordStore.setRecord(n, arrby, 0, arrby.length);
            recordStore.closeRecordStore();
        } catch (Exception e2) {
            return;
        }
    }

    public static String loadRecord(int n, String string) {
        try {
            RecordStore recordStore = RecordStore.openRecordStore(storeName, true);
            byte[] arrby = recordStore.getRecord(n);
            recordStore.closeRecordStore();
            String string2 = new String(arrby, "UTF-8");
            return string2;
        } catch (Exception e2) {
            return string;
        }
    }
}
