// The bank's server stand-in: benefits endpoints (help texts, products and applications, discount and EMI partners, public information).
package bank;

import static bank.BankServer.pick;
import static bank.BankServer.store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Benefits {
    static final String[] DISCOUNT = ("discountID category title partner_name type offerType fromDate toDate details discountPercentage address"
            + " mobileNo url discountUploadImage createdBy updatedBy creationDtTm updateDtTm").split(" ");
    static final String[] EMI = ("zipId category title mechant_name mobile tenor offerType fromDate toDate remarks merchant_web_site uploadImage"
            + " banner createdBy updatedBy creationDtTm updateDtTm").split(" ");
    /** The app's other public information paths (after "api/get"), answered from the seed's info rows. */
    static final String INFO = "AtmLocations DropboxLocation EBLPhoneBook EBLOffices ComplaintInfo PriorityCenters casainfo Fddps Nrb Student Loan"
            + " CreditCard DebitCard PrepaidCard CorporateCard WhatsNew WhatsNewZip HealthBenifits ElectroApplianceBenifit HotelBenifits"
            + " LifeStyleBenifits Restaurantbenifits Airlinebenifits FurnitureBenifits ElectronicsZip FurnitureZip LifeStyleZip TravelZip ComputersZip"
            + " MobileZip VehicleAndAccessoriesBenifits TravelBenifits EducationBenifits WaterPurifireBenifits HealthZip RestaurantZip HotelZip AirlineZip"
            + " VehicleandAccessoriesZip WaterPurifireZip EcommerceZip EducationZip PriorityProducts SME NewsEvents PaymentManagement"
            + " SupplyChainManagement AgentBanking CardChequeFacilities Notification";

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("api/get_app_content", plain(r -> Map.of("data", rows("helptext", "machine", r.form.get("machine_name")).stream()
                .map(h -> Map.of("helpText", h.get("text"))).toList())));
        routes.put("api/get_categories", plain(r -> Map.of("categories", rows("productcat", "parent_id", r.form.get("parent_id")).stream()
                .map(c -> Map.of("pc_id", c.get("pc_id"), "name", c.get("name"), "child_count", "" + rows("productcat", "parent_id", c.get("pc_id")).size())).toList())));
        routes.put("api/getPartnerCategories", plain(r -> Map.of("[]", rows("partnercat", "type", r.form.get("type")).stream().map(c -> pick(c, "pc_id", "name")).toList())));
        routes.put("api/get_products", plain(r -> Map.of("products", rows("product", "pc_id", r.form.get("pc_id")).stream().map(p -> pick(p, "product_id", "productName")).toList())));
        routes.put("api/get_product_info", plain(r -> Map.of("product_info", rows("product", "product_id", r.form.get("product_id")).stream().map(p -> {
            Map<String, Object> m = pick(p, "pc_id", "productName", "tagline", "productDetails");
            m.put("category_name", rows("productcat", "pc_id", p.get("pc_id")).get(0).get("name"));
            return m;
        }).toList())));
        routes.put("api/getDiscountPartners", plain(r -> Map.of("items", rows("discount", "category", r.form.get("partnerId")).stream().map(d -> pick(d, DISCOUNT)).toList())));
        routes.put("api/getZipPartners", plain(r -> Map.of("items", rows("emi", "category", r.form.get("partnerId")).stream().map(e -> pick(e, EMI)).toList())));
        routes.put("postapi/applyProductRequest", plain(Benefits::apply));
        routes.put("api/getBranchLocations", plain(r -> Map.of("branch", rows("location", "type", r.form.getOrDefault("eblNearYou", "Branches")).stream()
                .filter(b -> !"1".equals(r.form.get("priority")) || "1".equals(b.get("priority")))
                .map(b -> pick(b, "branchId", "branchCode", "branchName", "city", "addressLine1", "addressLine2")).toList())));
        for (String p : (INFO + " schools/get_school_list").split(" ")) routes.putIfAbsent(p.contains("/") ? p : "api/get" + p, plain(r -> info(r.path)));
    }

    /** A plain (unencrypted, sessionless) JSON endpoint. */
    static BankServer.Handler plain(BankServer.Handler h) {
        return r -> {
            r.key = null;
            return h.handle(r);
        };
    }

    static List<Map<String, String>> rows(String kind, String field, String value) {
        return store.table(kind).stream().filter(x -> x.getOrDefault(field, "").equals(value)).toList();
    }

    /** The info rows of a path, as lists named by their "list" field. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> info(String path) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, String> i : rows("info", "path", path)) {
            Map<String, String> row = new LinkedHashMap<>(i);
            row.remove("path");
            ((List<Object>) m.computeIfAbsent(row.remove("list"), k -> new ArrayList<>())).add(row);
        }
        return m;
    }

    /** Records an application for a product, one per product and contact number. */
    static Map<String, Object> apply(BankServer.Req r) {
        Map<String, String> f = r.form;
        String key = f.get("product_id") + "|" + f.get("contact_no"), msg;
        if (rows("product", "product_id", f.get("product_id")).isEmpty()) msg = "This product is not available.";
        else if (store.table("product_request").stream().anyMatch(a -> (a.get("product_id") + "|" + a.get("contact_no")).equals(key)))
            msg = "You have already applied for " + f.get("product_name") + " with this contact number.";
        else {
            Map<String, String> a = new LinkedHashMap<>(f);
            a.put("ref", "PRQ" + ++store.refs);
            store.table("product_request").add(a);
            return Map.of("ebl365", Map.of("isSuccess", "1", "message", "Your request has been received. Reference: " + a.get("ref")));
        }
        return Map.of("ebl365", Map.of("isSuccess", "0", "message", msg));
    }
}
