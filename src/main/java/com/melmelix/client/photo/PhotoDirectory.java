/*
 * Folder entry for the photo picker, holding its path, a derived display name, cover image path,
 * photo count and a selected flag.
 */
package com.melmelix.client.photo;

/**
 * 存储图片的目录
 */

public class PhotoDirectory {

    // 路径
    private String path;

    // 是否被选中
    private boolean selected;

    // 文件夹名
    private String name;

    // 封面图片路径
    private String cover;

    // 文件夹内照片数量
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public void setPath(String path) {
        this.path = path;
        // The name keeps the leading slash: "/sdcard/DCIM" gives "/DCIM". The path must be
        // non-null and contain a slash, since substring(-1) throws.
        int lastIndexOf = this.path.lastIndexOf("/");
        this.name = this.path.substring(lastIndexOf);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPath() {
        return path;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
