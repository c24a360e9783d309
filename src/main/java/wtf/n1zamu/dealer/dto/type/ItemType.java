/*
 * Names the two top-level sections of items.yml from which DealerItem reads its entries.
 */
package wtf.n1zamu.dealer.dto.type;

public enum ItemType {

    DEFAULT("default_items"),
    SPECIAL("special_items");

    private final String categoryPath;

    ItemType(String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public String getCategoryPath() {
        return categoryPath;
    }
}
