/*
 * Background loader for the product grid. doInBackground fetches the given address over HTTP and
 * parses its JSON list into Product objects. onPostExecute then runs on the UI thread: it hides
 * the loading bar, ends the refresh state and swaps the result into the fragment. A null result
 * keeps the previous products on screen.
 */
package com.ixmerex.rjiukuaijiu.home;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixmerex.rjiukuaijiu.util.HttpUtil;
import com.ixmerex.rjiukuaijiu.model.Product;

final class ProductLoadTask extends AsyncTask {
	final HomeFragment fragment;
	
	ProductLoadTask(final HomeFragment pFragment) {
		super();
		this.fragment = pFragment;
	}
	
	/**
	 * Returns null when there is no network, the request throws, or the body is empty. Otherwise
	 * it returns a list, which may be partial or empty if parsing stops early, because items
	 * parsed before an exception are kept.
	 */
	private List fetchProducts(final String... paramArgs) {
        List products = null;
        String strResult = "";
        try {
            // With no network the body stays empty, and the check below returns null.
            if (HttpUtil.isNetworkAvailable(fragment.getActivity())) {
                strResult = HttpUtil.httpGet(paramArgs[0]);
            }
        } catch (IOException localIOException) {
            Log.e("IOException is : ", localIOException.toString());
            localIOException.printStackTrace();
            return products;
        }
        System.out.println("parameters:"+paramArgs[0]);
        if ((strResult == null) || ("".equals(strResult))) {
            return null;
        }
        try {
            products = new ArrayList();

            JSONObject localJSONObject1 = new JSONObject(strResult);
            JSONArray localJSONArray = localJSONObject1.optJSONArray("list");
            // A missing "list" key leaves the array null, so length() throws and the generic catch
            // returns the empty list.
            for (int i = 0; i < localJSONArray.length(); i++) {
                JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
                if (localJSONObject2 != null) {
					Product product = new Product();
                    // getString throws on any missing field, which ends parsing with the items
                    // gathered so far.
                    product.setItemId(localJSONObject2.getString("num_iid"));
                    product.setTitle(localJSONObject2.getString("title"));
                    product.setPicUrl(localJSONObject2.getString("pic_url"));
                    product.setNowPrice(localJSONObject2.getString("now_price"));
                    product.setOriginPrice(localJSONObject2.getString("origin_price"));
                    product.setDiscount(localJSONObject2.getString("discount"));
                    product.setStartDiscount(localJSONObject2.getString("start_discount"));
                    product.setOnSale(localJSONObject2.getString("is_onsale"));
                    product.setTotalLoveNumber(localJSONObject2.getString("total_love_number"));
                    products.add(product);
                }
           }
            System.out.println("--> 解析成功");
            return products;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return products;
	}

	@Override
	protected final  Object doInBackground(final Object[] params) {
		// Only the first address in params is used.
		return this.fetchProducts((String[])params);
	}
	
	@Override
	protected final void onPostExecute(final Object result) {
		List products = (List)result;
		fragment.loadingBar.setVisibility(View.GONE);
		fragment.gridView.onRefreshComplete();
		// null leaves the old list and grid in place, while an empty list clears the grid.
		if (products != null) {
			fragment.products = products;
			fragment.gridAdapter.notifyDataSetChanged();
		}
		super.onPostExecute(products);
	}

	@Override
	protected final void onPreExecute() {
		fragment.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

}
