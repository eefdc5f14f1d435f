/*
 * Holds one menu group: a definition type and the ordered titles listed under it, appended through
 * addMenu.
 */
package com.pridero.xxsx.definition.bean;

import java.util.ArrayList;
import java.util.List;

public class BeanDefinitionMenu {
    private DefinitionTypeEnum type;
    private List<String> definitions = new ArrayList<>();

    public DefinitionTypeEnum getType() {
        return type;
    }

    public void setType(DefinitionTypeEnum type) {
        this.type = type;
    }

    public List<String> getDefinitions() {
        return definitions;
    }

    public void addMenu(String menu) {
        definitions.add(menu);
    }
}
