/*
 * Plain mutable holder for a purchase data string and its SKU list.
 */
package billing;

import java.util.List;

public class PurchaseInfo {
    public List skuList;
    public String purchaseData;
}
