/*
 * Keeps one lazily created instance holding a data list model and two category lists. Callers
 * store values through the setters and read them back later through getInstance(). Only
 * getInstance is synchronized, so the fields themselves are written and read without locking, and
 * each stays null until it is set.
 */
package dark.black.live.wallpapers.Singleton;

import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.DataListModel;

import java.util.List;

/**
 * Process-wide holder of the last silent-login response and its category lists.
 */
public class ControllerSingleton {
    private static ControllerSingleton instance;
    private DataListModel dataList;
    private List<CategoryModel> categoryList;
    private List<CategoryModel> stockcategoryList;

    /**
     * Synchronized so that two threads making the first call cannot each create their own
     * instance.
     */
    public static synchronized ControllerSingleton getInstance() {
        if (instance == null) {
            instance = new ControllerSingleton();
        }
        return instance;
    }

    public DataListModel getDataList() {
        return dataList;
    }

    public void setData(DataListModel dataList) {
        this.dataList = dataList;
    }

    public List<CategoryModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public List<CategoryModel> getStockcategoryList() {
        return stockcategoryList;
    }

    public void setStockcategoryList(List<CategoryModel> stockcategoryList) {
        this.stockcategoryList = stockcategoryList;
    }
}
