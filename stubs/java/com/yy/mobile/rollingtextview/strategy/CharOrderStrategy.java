// Stand-in for the RollingText library's CharOrderStrategy: the characters a column passes through when it changes.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

public interface CharOrderStrategy {
    /**
     * The characters shown one after another, from {@code from} to {@code to} inclusive; '\0' stands for no character.
     * {@code orders} are the character sequences added with addCharOrder.
     */
    List<Character> findCharPath(char from, char to, List<String> orders);

    Direction getDirection();
}
