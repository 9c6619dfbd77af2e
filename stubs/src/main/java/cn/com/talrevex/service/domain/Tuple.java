// Stand-in for the maker's tuple helper of the main service centre (not on any registry).
package cn.com.talrevex.service.domain;

import java.io.Serializable;

public final class Tuple {

    private Tuple() {
    }

    public static class Tuple2<A, B> implements Serializable {
        private static final long serialVersionUID = 1L;
        private final A a;
        private final B b;

        private Tuple2(A a, B b) {
            this.a = a;
            this.b = b;
        }

        public static <A, B> Tuple2<A, B> tuple(A a, B b) {
            return new Tuple2<>(a, b);
        }

        public A _1() {
            return a;
        }

        public B _2() {
            return b;
        }
    }
}
