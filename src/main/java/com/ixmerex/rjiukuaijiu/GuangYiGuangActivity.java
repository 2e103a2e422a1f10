/*
 * Drives a browse screen with a keyword search box, a row of eight category tabs, one image for
 * the chosen category and a grid. onCreate starts GuangYiCategoryTask to fill categories. It then
 * wires the search box to a suggestion adapter backed by suggestions and to action and text
 * listeners, and hands the tabs and grid to listener classes built with this activity. Those
 * helpers and this class can share the package-private fields, chiefly categories, suggestions and
 * selectedIndex. Searching opens GuangYiGuangListActivity with a built search URL; tapping the
 * category image opens WebViewActivity on the chosen category's page.
 */
package com.ixmerex.rjiukuaijiu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.util.StatHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuangYiGuangActivity extends FragmentActivity implements View.OnClickListener{

	AutoCompleteTextView searchEdit; //输入的关键字
	Button searchButton; //搜索按钮
	ImageView clearTextImage; //清除搜索关键字图标
	ImageView resultImage; //指定分类代表图片
	GridView classifyGrid; //分类网格
	ProgressBar loadingBar; //等待加载
	RadioButton radioButton0,radioButton1,radioButton2,radioButton3,radioButton4,radioButton5,radioButton6,radioButton7;
	ArrayAdapter suggestAdapter; //搜索联想适配器
	GuangYiGridAdapter gridAdapter = null;	
	GuangYiCategoryTask dataLoader = new GuangYiCategoryTask(GuangYiGuangActivity.this, GuangYiGuangActivity.this);
	/**
	 * Indexes both categories and categoryNames, so it must stay below 8, the length of
	 * categoryNames, which onClick reads without a check.
	 */
	int selectedIndex = 0; //第一次进来默认选中的分类0 下标
	/**
	 * Each element is read as a List whose first entry is a Map holding "cid" and "name" strings;
	 * selectTab and onClick both rely on that shape.
	 */
	List categories = new ArrayList();
	//分类名称
	String[] categoryNames = {"推荐","女人","美妆","数码","居家","零食","男人","创意"};
	
	/**
	 * The ArrayAdapter is built over this same list object, so entries must be changed in place;
	 * assigning a new list to the field would not reach the dropdown.
	 */
	List suggestions = new ArrayList();	//存放关键字
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guangyiguang_activity);
		
		//初始化数据
		GuangYiCategoryTask categoryTask = new GuangYiCategoryTask(GuangYiGuangActivity.this, GuangYiGuangActivity.this);
		// A new task instance, separate from the dataLoader field.
		categoryTask.execute(new String[] {"http://data.shop.example/lws/view/zhou_if2.php"});
		
		searchEdit = (AutoCompleteTextView) findViewById(R.id.search_edittext);
		searchButton = (Button) findViewById(R.id.sousuo);
		clearTextImage = (ImageView) findViewById(R.id.clear_text);
		resultImage = (ImageView) findViewById(R.id.image);
		loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
		
		// Shown as soon as the screen is built, before the task's data can arrive.
		loadingBar.setVisibility(View.VISIBLE); //显示等待加载程度条
		
		//TextView监听器
		
		//1.按钮监听器
		searchButton.setOnClickListener(this);
		clearTextImage.setOnClickListener(this);
		resultImage.setOnClickListener(this);
		
		//2.键盘搜索完成点击､关键字文字改变监听器
		suggestAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, suggestions);
		searchEdit.setAdapter(suggestAdapter);
		searchEdit.setThreshold(1); //输入一个字母就开始联想 

		// Both listeners receive the activity, which gives them package access to searchEdit,
		// suggestions and searchProducts.
		searchEdit.setOnEditorActionListener(new GuangYiSearchActionListener(GuangYiGuangActivity.this));	
		searchEdit.addTextChangedListener(new GuangYiSearchWatcher(GuangYiGuangActivity.this));		
		
		classifyGrid = (GridView) findViewById(R.id.gridClassfiy);
		classifyGrid.setOnItemClickListener(new GuangYiItemClickListener(GuangYiGuangActivity.this));
		
		//3.菜单分类监听器
		radioButton0 = (RadioButton) findViewById(R.id.radio_button0);
		radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
		radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
		radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
		radioButton4 = (RadioButton) findViewById(R.id.radio_button4);
		radioButton5 = (RadioButton) findViewById(R.id.radio_button5);
		radioButton6 = (RadioButton) findViewById(R.id.radio_button6);
		radioButton7 = (RadioButton) findViewById(R.id.radio_button7);
		
		//初始化分类名称
		radioButton0.setText(categoryNames[0]);
		radioButton1.setText(categoryNames[1]);
		radioButton2.setText(categoryNames[2]);
		radioButton3.setText(categoryNames[3]);
		radioButton4.setText(categoryNames[4]);
		radioButton5.setText(categoryNames[5]);
		radioButton6.setText(categoryNames[6]);
		radioButton7.setText(categoryNames[7]);
		
		//设置默认选中
		selectTab(radioButton0);
		
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_radio);	
		radioGroup.setOnCheckedChangeListener(new GuangYiTabListener(GuangYiGuangActivity.this));	
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	//搜索关键字，并跳转至商品列表界面展示
	final void searchProducts(){
		try {
			// Keywords are used exactly as typed, with no trimming or empty check; an empty box
			// still opens the list screen with an empty keyword parameter.
			String  keywords = searchEdit.getText().toString();
			Intent intent = new Intent(GuangYiGuangActivity.this, GuangYiGuangListActivity.class);
			// URLEncoder turns spaces into + and non-ASCII characters into UTF-8 percent escapes,
			// so "a b" becomes "a+b", while the title extra keeps the raw text; the price range is
			// fixed at 0,99999.
			intent.putExtra("url","http://search.shop.example/jkjby/view/tmzk_api.php?sort=s&keyword="
					+ URLEncoder.encode(keywords, "UTF-8") + "&price=0,99999"); 
			intent.putExtra("title", keywords);
			StatHelper.record();
			startActivity(intent);
		}catch(UnsupportedEncodingException ex){
			ex.printStackTrace();
		}		
	}
	
	//当点击某分类时，更新代表图片
	final void selectTab(RadioButton radioButton){
		// All eight tabs are reset to 12 before the chosen one is set to 14, so the chosen tab
		// ends up larger even though it is one of the eight.
		radioButton0.setTextSize(12);
		radioButton1.setTextSize(12);
		radioButton2.setTextSize(12);
		radioButton3.setTextSize(12);
		radioButton4.setTextSize(12);
		radioButton5.setTextSize(12);
		radioButton6.setTextSize(12);
		radioButton7.setTextSize(12);	
		radioButton.setTextSize(14);
		// The image is taken from categories at selectedIndex, not from the radioButton argument,
		// so callers must update selectedIndex first and keep it below categories.size(), since
		// only emptiness is checked here.
		if(categories.size() > 0){
			String imageResource;
			try{
				// The cid is URL-encoded and given a .png suffix, so cid "50" gives the file name
				// 50.png under the fixed image path.
				imageResource = "http://images.shop.example/tb99/iphone/images/now_lsit/" + 
						URLEncoder.encode((String)((Map) ((List)categories.get(selectedIndex)).get(0)).get("cid"), "UTF-8") + ".png";
					ImageLoader.getInstance().displayImage(imageResource,resultImage);
			}catch(UnsupportedEncodingException ex){
				ex.printStackTrace();
			}		
		}	
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()){
		case R.id.sousuo: //点击搜索商品
			searchProducts();
			break;
		case R.id.clear_text:
			searchEdit.setText("");
			break;			
		case R.id.image: //点击打开当前分类页面
			// With three categories loaded and selectedIndex 5, the tap is ignored; any index
			// below the list size goes on.
			if(categories.size() <= selectedIndex){ //分类尚未加载
				break;
			}
			// The page URL is the "name" entry of the category's first map and the title is its
			// tab label; type 1 sets this apart from the type 0 pages opened by GengDuoActivity.
			Intent intent = new Intent(GuangYiGuangActivity.this, WebViewActivity.class);
			intent.putExtra("url",(String)((Map)((List)categories.get(selectedIndex)).get(0)).get("name")); //URL
			intent.putExtra("title",categoryNames[selectedIndex]);
			intent.putExtra("type", 1);
			StatHelper.record();
			startActivity(intent);
			break;
		}	
	}

}
