/*
 * Plain holder with one public mutable text field and no behaviour.
 */
package app.ui.action.model;

public class AuctionIncomeInfo {
    public String text;
}
