/*
 * Prints five resource ids by name, each as eight hex digits, so fixed ids and one styleable
 * lookup can be compared by eye.
 */
import com.garvivik.dripeffect.backgrounderaser.R;

/** Uses R as a caller does: fixed ids by name, and an attribute id picked through a styleable index. */
public class ResourceIds {
    public static void main(String[] args) {
        print("R.layout.activity_home", R.layout.activity_home);
        print("R.drawable.app_menu_back", R.drawable.app_menu_back);
        print("R.string.action_settings", R.string.action_settings);
        // Indexing the styleable array with its index constant yields an attribute id; the next
        // line prints R.attr.showIcons so the two values sit side by side.
        print("R.styleable.StickerView[R.styleable.StickerView_showIcons]",
                R.styleable.StickerView[R.styleable.StickerView_showIcons]);
        print("R.attr.showIcons", R.attr.showIcons);
    }

    private static void print(String name, int id) {
        // The name is left-aligned in 60 columns, and the id is zero-padded, so 255 prints as
        // 0x000000ff.
        System.out.printf("%-60s 0x%08x%n", name, id);
    }
}
