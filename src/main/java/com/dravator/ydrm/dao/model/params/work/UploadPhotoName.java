/*
 * Plain holder for one picture entry: its file name, description, sort order, original path and
 * the path of its compressed copy. It has getters, setters and a readable toString, and no
 * parceling or serialization of its own.
 */
package com.dravator.ydrm.dao.model.params.work;

public class UploadPhotoName {
    /**
     * 图片文件名（在此参数文件中包含的文件名）
     */
    private String fileName;
    /**
     * 描述
     */
    private String describe;
    /**
     * 排序号
     */
    private int sort;
    /**
     * 附件绝对路径
     */
    private String path;
    /**
     * 图片压缩之后文件路径
     */
    private String compressPath;





    public String getCompressPath() {
        return compressPath;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns 0 when no sort number was ever set, the int default.
     */
    public int getSort() {
        return sort;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Prints every field, with path last even though it is declared before compressPath; unset
     * fields appear as the text null.
     */
    @Override
    public String toString() {
        return "UploadPhotoName{" +
                "fileName='" + fileName + '\'' +
                ", describe='" + describe + '\'' +
                ", sort=" + sort +
                ", compressPath='" + compressPath + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
