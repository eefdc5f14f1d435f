package com.pridero.xxsx.definition.bean;

public enum DefinitionTypeEnum {
    mathematical_concept("数学概念"),
    application_of_formula("应用公式"),
    unit_conversion("单位换算"),
    mathematical_laws("数学定律"),
    quantitative_relation("数量关系式"),
    geometric_formula("几何图形公式"),
    the_multiplication_table("九九乘法口诀表");

    private String typeName;

    DefinitionTypeEnum(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Scans the constants in declaration order and returns the first whose display name equals the
     * argument exactly. Any other string, including null, gives null.
     */
    public static DefinitionTypeEnum getDefinitionTypeEnumByTypeName(String typeName) {
        for (DefinitionTypeEnum dte : values()) {
            if (dte.getTypeName().equals(typeName)) {
                return dte;
            }
        }
        return null;
    }
}
