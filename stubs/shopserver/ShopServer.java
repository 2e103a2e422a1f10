// Stand-in for the app's servers (catalog, ranking, search, shops, categories, suggestions, topics, banners),
// whose hosts in the code can't be reached. One loopback HTTP server, routed by path (the host is ignored),
// that computes every answer from the data file shop.json beside it. The app reaches it through the JVM's
// HTTP proxy setting (http.proxyHost / http.proxyPort), set by the start and the tests.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {
	static final int PAGE_SIZE = 30;

	private final JSONObject data;
	private final List<JSONObject> goods = new ArrayList<>();
	private HttpServer server;

	public ShopServer(String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		JSONArray all = data.getJSONArray("goods");
		for (int i = 0; i < all.length(); i++) {
			goods.add(all.getJSONObject(i));
		}
	}

	/** A plain 8x8 picture in one colour taken from its path, so that pictures side by side are told apart. */
	static byte[] picture(String path) throws IOException {
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		int hash = UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)).hashCode();
		int rgb = Color.HSBtoRGB((hash & 0xFF) / 256f, 0.5f, 0.6f + (hash >>> 8 & 0xFF) / 1024f);
		for (int i = 0; i < 64; i++) {
			image.setRGB(i % 8, i / 8, rgb);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	/** Starts on a free loopback port and returns it. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		try {
			if (path.endsWith(".png") || path.endsWith(".jpg")) {
				body = picture(path);
				type = "image/png";
			} else {
				String text = answer(path, query);
				if (text == null) {
					status = 404;
					text = "";
				}
				body = text.getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException e) {
			status = 500;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	String answer(String path, Map<String, String> query) throws JSONException {
		switch (path) {
		case "/jkjby/view/list_api.php":
			return homeList(tier(1).and(inCategory(query.get("cid"))), false);
		case "/jkjby/view/tmzk19_9_api.php":
			return homeList(tier(2).and(inCategory(query.get("cid"))), false);
		case "/lws/model/paiming.php":
			return homeList(tier("sui".equals(query.get("lei")) ? 2 : 1), true);
		case "/jkjby/view/tmzk_api.php":
			return search(query);
		case "/newapps/gsc/api/mshop.php":
			return "data".equals(query.get("model")) ? shopGoods(query.get("id")) : shops();
		case "/lws/view/zhou_if2.php":
			return categories();
		case "/suggest/suggest.php":
			return suggestions(query.getOrDefault("q", ""));
		case "/items/mainkey.php":
			return keyword(query.get("id"));
		case "/admin/geniphone/":
			return data.getJSONArray("topics").toString();
		case "/zkb/api/ad.php":
			return data.getJSONArray("banners").toString();
		default:
			return null;
		}
	}

	// list_api / tmzk19_9_api / paiming: {"list":[...]}, the ranking ordered by sales
	private String homeList(Predicate<JSONObject> filter, boolean bySales) throws JSONException {
		List<JSONObject> found = select(filter);
		if (bySales) {
			found.sort(Comparator.comparingInt((JSONObject g) -> g.optInt("sales")).reversed());
		}
		JSONArray list = new JSONArray();
		for (JSONObject g : found) {
			list.put(goodsJson(g, "num_iid", "pic_url", "now_price", "origin_price")
					.put("start_discount", discount(g)).put("is_onsale", "1")
					.put("total_love_number", g.getString("sales")));
		}
		return new JSONObject().put("list", list).toString();
	}

	// tmzk_api: by cid or keyword and price range, ordered by sort (s: as listed, pt: newest, td: best selling),
	// 30 a page from start (an offset in goods) or page (a page number from 0)
	private String search(Map<String, String> query) throws JSONException {
		Predicate<JSONObject> filter = inCategory(query.get("cid"));
		String keyword = query.get("keyword");
		if (keyword != null && !keyword.isEmpty()) {
			filter = filter.and(g -> g.optString("title").contains(keyword) || keyword.equals(g.optString("keyword")));
		}
		String[] range = query.getOrDefault("price", "0,99999").split(",");
		double low = Double.parseDouble(range[0]);
		double high = Double.parseDouble(range[1]);
		filter = filter.and(g -> price(g) >= low && price(g) <= high);
		List<JSONObject> found = select(filter);
		String sort = query.getOrDefault("sort", "s");
		if (sort.equals("pt")) {
			found.sort(Comparator.comparing((JSONObject g) -> g.optString("id")).reversed());
		} else if (sort.equals("td")) {
			found.sort(Comparator.comparingInt((JSONObject g) -> g.optInt("sales")).reversed());
		}
		int offset = query.containsKey("page") ? Integer.parseInt(query.get("page")) * PAGE_SIZE
				: Integer.parseInt(query.getOrDefault("start", "0"));
		JSONArray list = new JSONArray();
		for (int i = offset; i < Math.min(offset + PAGE_SIZE, found.size()); i++) {
			list.put(goodsJson(found.get(i), "item_id", "pic_path", "price_with_rate", "price"));
		}
		return new JSONObject().put("list", list).toString();
	}

	// mshop model=index: the shops, each with its lowest discount
	private String shops() throws JSONException {
		JSONArray shops = data.getJSONArray("shops");
		JSONArray result = new JSONArray();
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = new JSONObject(shops.getJSONObject(i).toString());
			String id = shop.getString("id");
			double lowest = select(g -> id.equals(g.optString("shop"))).stream()
					.mapToDouble(g -> price(g) / g.optDouble("origin") * 10).min().orElse(10);
			result.put(shop.put("discount", String.format(Locale.ROOT, "%.1f折起", lowest)));
		}
		return result.toString();
	}

	// mshop model=data: that shop's goods as a bare array
	private String shopGoods(String id) throws JSONException {
		JSONArray result = new JSONArray();
		for (JSONObject g : select(g -> g.optString("shop").equals(id))) {
			result.put(goodsJson(g, "num_iid", "pic_url", "now_price", "origin_price"));
		}
		return result.toString();
	}

	// zhou_if2: per category name, its header (name = page URL, cid = picture) and then its sub-categories
	private String categories() throws JSONException {
		JSONArray categories = data.getJSONArray("categories");
		JSONObject result = new JSONObject();
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			JSONArray entries = new JSONArray();
			entries.put(new JSONObject().put("name", category.getString("page")).put("cid", category.getString("pic")).put("zt", "0"));
			JSONArray subs = category.getJSONArray("subs");
			for (int j = 0; j < subs.length(); j++) {
				entries.put(subs.getJSONObject(j));
			}
			result.put(category.getString("name"), entries);
		}
		return result.toString();
	}

	// suggest: keywords containing q, with how many goods' titles hold them
	private String suggestions(String q) throws JSONException {
		JSONArray keywords = data.getJSONArray("suggestions");
		JSONArray result = new JSONArray();
		for (int i = 0; i < keywords.length(); i++) {
			String keyword = keywords.getString(i);
			if (!q.isEmpty() && keyword.contains(q)) {
				String first = keyword.split(" ")[0];
				result.put(new JSONArray().put(keyword).put(String.valueOf(select(g -> g.optString("title").contains(first)).size())));
			}
		}
		return new JSONObject().put("result", result).toString();
	}

	// mainkey: the item's keyword, empty for an unknown id
	private String keyword(String id) {
		for (JSONObject g : goods) {
			if (g.optString("id").equals(id)) {
				return g.optString("keyword");
			}
		}
		return "";
	}

	private JSONObject goodsJson(JSONObject g, String idKey, String picKey, String nowKey, String originKey) throws JSONException {
		return new JSONObject().put(idKey, g.getString("id")).put("title", g.getString("title"))
				.put(picKey, g.getString("pic")).put(nowKey, g.getString("now"))
				.put(originKey, g.getString("origin")).put("discount", discount(g));
	}

	private List<JSONObject> select(Predicate<JSONObject> filter) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject g : goods) {
			if (filter.test(g)) {
				found.add(g);
			}
		}
		return found;
	}

	// 1: 9.9 goods, 2: 19.9 goods
	private static Predicate<JSONObject> tier(int tier) {
		return tier == 1 ? g -> price(g) <= 9.9 : g -> price(g) > 9.9 && price(g) <= 19.9;
	}

	private static Predicate<JSONObject> inCategory(String cid) {
		return g -> cid == null || cid.equals(g.optString("cid"));
	}

	private static double price(JSONObject g) {
		return g.optDouble("now");
	}

	private static String discount(JSONObject g) {
		return String.format(Locale.ROOT, "%.1f", price(g) / g.optDouble("origin") * 10);
	}

	// a parameter given twice counts by its last value
	static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}
}
