public final class InventoryData {
}
