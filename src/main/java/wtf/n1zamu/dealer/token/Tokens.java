/*
 * Per-player token balance, read by name and reduced by an amount.
 */
package wtf.n1zamu.dealer.token;

public interface Tokens {
    void take(String player, int amount);
    int get(String player);
}
