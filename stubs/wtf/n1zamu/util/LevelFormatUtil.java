// Stand-in for NBattlePass's LevelFormatUtil: the level that an amount of exp reaches, one level per 100 exp.
package wtf.n1zamu.util;

public final class LevelFormatUtil {
    public static Level getLevel(int exp) {
        return new Level(exp / 100);
    }

    public static class Level {
        private final int number;

        Level(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
