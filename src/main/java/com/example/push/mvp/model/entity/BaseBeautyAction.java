/*
 * Mutable, concrete beauty item: each abstract accessor of BaseBeautyItem is answered straight
 * from a private field, and bean-style getters and setters expose the same fields under a second
 * set of names. Both constructors end in the eleven-argument one, so the short form is that form
 * with a zero beauty value. Selection state and beauty value are the only parts the base contract
 * lets callers change; the other setters are reachable only through this concrete type.
 */
package com.example.push.mvp.model.entity;

public class BaseBeautyAction extends BaseBeautyItem {


    /**
     * Icon and colour fields hold int values that both accessor families return unchanged; nothing
     * here checks them.
     */
    private int iconNormalRes;
    private int iconSelectRes;
    private String name;
    private int nameNormalColorRes;
    private int nameSelectColorRes;
    private int textSize;
    private boolean isSelect;
    private boolean enableSelect;
    private BeautyDialogType dialogType;
    private int actionType;
    private float beautyValue;


    /**
     * Delegates with beautyValue 0, so an action built this way reports 0.0f from beautyValue()
     * until setBeautyValue is called.
     */
    public BaseBeautyAction(int iconNormalRes,
                            int iconSelectRes,
                            String name,
                            int nameNormalColorRes,
                            int nameSelectColorRes,
                            int textSize,
                            boolean isSelect,
                            boolean enableSelect,
                            BeautyDialogType dialogType,
                            int actionType) {
        this(iconNormalRes,
                iconSelectRes,
                name,
                nameNormalColorRes,
                nameSelectColorRes,
                textSize,
                isSelect,
                enableSelect,
                dialogType,
                actionType,
                0);
    }

    /**
     * Stores each argument unchanged; a null name or dialogType is kept as null and later returned
     * by name() and beautyDialogType().
     */
    public BaseBeautyAction(int iconNormalRes,
                            int iconSelectRes,
                            String name,
                            int nameNormalColorRes,
                            int nameSelectColorRes,
                            int textSize,
                            boolean isSelect,
                            boolean enableSelect,
                            BeautyDialogType dialogType,
                            int actionType,
                            float beautyValue) {
        this.iconNormalRes = iconNormalRes;
        this.iconSelectRes = iconSelectRes;
        this.name = name;
        this.nameNormalColorRes = nameNormalColorRes;
        this.nameSelectColorRes = nameSelectColorRes;
        this.isSelect = isSelect;
        this.enableSelect = enableSelect;
        this.dialogType = dialogType;
        this.actionType = actionType;
        this.textSize = textSize;
        this.beautyValue = beautyValue;
    }

    @Override
    public int normalIconResources() {
        return iconNormalRes;
    }

    @Override
    public int selectIconResources() {
        return iconSelectRes;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public int normalNameColorResources() {
        return nameNormalColorRes;
    }

    @Override
    public int selectNameColorResources() {
        return nameSelectColorRes;
    }

    @Override
    public int nameSize() {
        return textSize;
    }

    @Override
    public boolean hasSelect() {
        // Reads the same isSelect field as isSelect(), so both always agree after setSelect.
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        // setSelect does not consult enableSelect, so that flag limits nothing inside this class.
        isSelect=select;
    }

    @Override
    public float beautyValue() {
        return beautyValue;
    }

    @Override
    public void setBeautyValue(float beautyValue) {
           // Overwrites the value that both beautyValue() and getBeautyValue() return; no range is
           // enforced, so negative or very large floats are kept as given.
           this.beautyValue=beautyValue;
    }

    @Override
    public boolean enableSelectChange() {
        // Same field as isEnableSelect(); setEnableSelect changes what both report.
        return enableSelect;
    }

    public boolean isEnableSelect() {
        return enableSelect;
    }

    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
    }

    @Override
    public BeautyDialogType beautyDialogType() {
        return dialogType;
    }

    @Override
    public int beautyActionType() {
        // Returns the raw int set at construction or by setActionType; this class gives the number
        // no meaning of its own.
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setIconNormalRes(int iconNormalRes) {
        this.iconNormalRes = iconNormalRes;
    }

    public void setIconSelectRes(int iconSelectRes) {
        this.iconSelectRes = iconSelectRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameNormalColorRes(int nameNormalColorRes) {
        this.nameNormalColorRes = nameNormalColorRes;
    }

    public void setNameSelectColorRes(int nameSelectColorRes) {
        this.nameSelectColorRes = nameSelectColorRes;
    }

    /**
     * Bean-style twin of hasSelect(); both read isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }


    /**
     * Same value as beautyDialogType(); setDialogType changes what both return.
     */
    public BeautyDialogType getDialogType() {
        return dialogType;
    }

    public void setDialogType(BeautyDialogType dialogType) {
        this.dialogType = dialogType;
    }

    public int getActionType() {
        return actionType;
    }

    public float getBeautyValue() {
        return beautyValue;
    }

    public int getIconNormalRes() {
        return iconNormalRes;
    }

    public int getIconSelectRes() {
        return iconSelectRes;
    }

    public String getName() {
        return name;
    }

    public int getNameNormalColorRes() {
        return nameNormalColorRes;
    }

    public int getNameSelectColorRes() {
        return nameSelectColorRes;
    }

    /**
     * textSize is also what nameSize() returns, so setTextSize changes that accessor too.
     */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
