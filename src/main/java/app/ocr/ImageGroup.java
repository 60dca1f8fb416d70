/*
 * Holds a named list of ImageItem entries. The no-argument constructor starts with an empty name
 * and an empty, growable list.
 */
package app.ocr;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片分组
 */

public class ImageGroup {

    public String name;

    public List<ImageItem> items;

    public ImageGroup() {
        name = "";
        items = new ArrayList<ImageItem>();
    }

    public ImageGroup(String name, List<ImageItem> items) {
        this.name = name;
        this.items = items;
    }

    public List<ImageItem> getItems() {
        return items;
    }

    /**
     * Two groups are equal when their names match, whatever their items hold; a group whose name
     * is null throws here.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageGroup)) {
            return false;
        }
        return name.equals(((ImageGroup) o).name);
    }

}
