// Stand-in for the RollingText library's Strategy: the ready-made character roll orders.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Only SameDirectionAnimation here; the library also has NormalAnimation, NoAnimation and
 * CarryBitAnimation.
 */
public final class Strategy {
    private Strategy() {
    }

    /**
     * Every column rolls the same way: through the characters between old and new in the added order they share
     * (wrapping round its end), or straight from old to new when they share none.
     */
    public static CharOrderStrategy SameDirectionAnimation(final Direction direction) {
        return new CharOrderStrategy() {
            @Override
            public List<Character> findCharPath(char from, char to, List<String> orders) {
                List<Character> path = new ArrayList<>();
                path.add(from);
                if (from == to) {
                    return path;
                }
                for (String order : orders) {
                    int a = order.indexOf(from);
                    int b = order.indexOf(to);
                    if (a >= 0 && b >= 0) {
                        for (int i = (a + 1) % order.length(); i != b; i = (i + 1) % order.length()) {
                            path.add(order.charAt(i));
                        }
                        break;
                    }
                }
                path.add(to);
                return path;
            }

            @Override
            public Direction getDirection() {
                return direction;
            }
        };
    }
}
