/*
 * Row model for a material table drawn by the SmartTable library. Each instance is one row, and
 * the SmartColumn ids 0 to 3 order its four string fields into columns, from name to necessity.
 */
package com.selbenia.djybwcx.db;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name="材料表")
public class MaterilaTable {
    public MaterilaTable(String materialName, String materialType, String materialNum, String nessesary) {
        this.materialName = materialName;
        this.materialType = materialType;
        this.materialNum = materialNum;
        this.nessesary = nessesary;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public MaterilaTable() {
    }

    @SmartColumn(id = 0,name ="材料名称")
    private String materialName;
    @SmartColumn(id = 1,name ="材料形式")
    private String materialType;
    /**
     * The count is held as a String, so nothing here parses or checks that it is numeric.
     */
    @SmartColumn(id = 2,name ="份数")
    private String materialNum;
    @SmartColumn(id = 3,name ="必要性")
    private String nessesary;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getMaterialNum() {
        return materialNum;
    }

    public void setMaterialNum(String materialNum) {
        this.materialNum = materialNum;
    }

    public String getNessesary() {
        return nessesary;
    }

    public void setNessesary(String nessesary) {
        this.nessesary = nessesary;
    }
}
