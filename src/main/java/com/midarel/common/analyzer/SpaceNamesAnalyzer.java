/*
 * Resolves space ids into display names, using either a static id-to-bean pool or the names
 * carried in a SpaceIds object. handlerSpaceNames must fill the pool before getSpaceNames or
 * createSpaceNameBean can find anything, and that pool is shared by every caller through the
 * single instance. getSpaceNames reports its results through a callback, while the getSpaceNameStr
 * overloads return the path string directly.
 */
package com.midarel.common.analyzer;

import android.text.TextUtils;

import com.midarel.common.server.bean.SpaceIds;
import com.midarel.common.server.bean.SpaceName;
import com.midarel.common.server.bean.SpaceNameBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class SpaceNamesAnalyzer {
    /**
     * Keyed by bean id, so a later bean with the same id replaces the earlier one, and entries are
     * never removed.
     */
    private final static HashMap<String, SpaceNameBean> spaceNamesPool = new HashMap<>();

    private SpaceNamesAnalyzer() {
    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once.
     */
    public static SpaceNamesAnalyzer getInstance() {
        return SpaceNamesAnalyzerHolder.instance;
    }

    private static class SpaceNamesAnalyzerHolder {
        private static final SpaceNamesAnalyzer instance = new SpaceNamesAnalyzer();
    }


    /**
     * Example: ids [a,b,c] become tempIds [a,b] and are looked up as b then a, giving beans [b,a]
     * and the string name(b)+name(a) with no separator. Ids that are missing from the pool or have
     * empty names are skipped. The lister is called synchronously in both branches, even with an
     * empty list and an empty string.
     */
    public void getSpaceNames(List<String> spaceIds, OnSpaceNamesAnalyzerLister lister) {
        ArrayList<SpaceNameBean> beans = new ArrayList<>();
        StringBuilder stringBuffer = new StringBuilder();
        // every id except the last one, later looked up in reverse order
        ArrayList<String> tempIds = new ArrayList<>();
        if (spaceIds != null && spaceIds.size() > 0) {
            for (int i = 0; i < spaceIds.size(); i++) {
                if (i != spaceIds.size() - 1) {
                    tempIds.add(spaceIds.get(i));
                }
            }
        }
        if (tempIds.size() > 0) {
            Collections.reverse(tempIds);
            for (String spaceId : tempIds) {
                SpaceNameBean spaceNameBean = spaceNamesPool.get(spaceId);
                if (spaceNameBean != null && !TextUtils.isEmpty(spaceNameBean.name)) {
                    beans.add(spaceNameBean);
                    stringBuffer.append(spaceNameBean.name);
                }
            }
            if (lister != null) {
                lister.onSpaceNames(beans, stringBuffer.toString());
            }
        } else {
            if (lister != null) {
                lister.onSpaceNames(beans, stringBuffer.toString());
            }
        }

    }

    /**
     * Keeps the input order and skips ids not in the pool, but, unlike getSpaceNames, keeps beans
     * whose name is empty.
     */
    private List<SpaceNameBean> createSpaceNameBean(List<String> spaceIds) {
        ArrayList<SpaceNameBean> beans = new ArrayList<>();
        if (spaceIds != null && spaceIds.size() > 0) {
            for (String spaceId : spaceIds) {
                SpaceNameBean spaceNameBean = spaceNamesPool.get(spaceId);
                if (spaceNameBean != null) {
                    beans.add(spaceNameBean);
                }
            }
        }
        return beans;
    }

    /**
     * Joins the non-empty names back to back with no separator; a null or empty list gives an
     * empty string.
     */
    public String createSpaceNameStr(List<SpaceNameBean> spaceNameBeans) {
        StringBuilder stringBuffer = new StringBuilder();
        if (spaceNameBeans != null && spaceNameBeans.size() > 0) {
            for (SpaceNameBean spaceNameBean : spaceNameBeans) {
                if (!TextUtils.isEmpty(spaceNameBean.name)) {
                    stringBuffer.append(spaceNameBean.name);
                }
            }

        }
        return stringBuffer.toString();
    }

    /**
     * Must run before the lookups above, since it is the only method here that adds to the pool.
     */
    public void handlerSpaceNames(List<SpaceNameBean> spaceNameBeans) {
        if (spaceNameBeans != null && spaceNameBeans.size() > 0) {
            for (SpaceNameBean spaceNameBean : spaceNameBeans) {
                spaceNamesPool.put(spaceNameBean.id, spaceNameBean);
            }
        }
    }


    /**
     * Only the first SpaceIds element is read and any others are ignored. If one id appears twice
     * in the names, the later name wins.
     */
    public String getSpaceNameStr(List<SpaceIds> spaceIds) {
        StringBuilder builder = new StringBuilder();
        if (spaceIds != null && spaceIds.size() > 0) {
            SpaceIds first = spaceIds.get(0);
            ArrayList<SpaceName> names = first.getNames();
            HashMap<String, String> nameMap = new HashMap<>();
            if (names != null && names.size() > 0) {
                for (SpaceName name : names) {
                    String id = name.getId();
                    if (id != null) {
                        nameMap.put(id, name.getName());
                    }
                }
            }
            ArrayList<String> ids = first.getSpaceIds();
            if (ids != null && ids.size() > 0) {
                // Reverses a copy, so the caller's list keeps its order. Example: ids [a,b,c] with
                // all three named give "c/b/a".
                ArrayList<String> reversedIds = new ArrayList<>(ids);
                Collections.reverse(reversedIds);
                for (int i = 0; i < reversedIds.size(); i++) {
                    String name = nameMap.get(reversedIds.get(i));
                    if (!TextUtils.isEmpty(name)) {
                        // The slash is left out only when the name sits at the last index of the
                        // reversed list.
                        if (i == reversedIds.size() - 1) {
                            builder.append(name);
                        } else {
                            builder.append(name);
                            builder.append("/");
                        }

                    }
                }

            }
        }
        return builder.toString();
    }


    /**
     * Takes the ids and the id-to-name source separately; if spaceIds1 is null the map stays empty
     * and the result is an empty string.
     */
    public String getSpaceNameStr(List<String> spaceIds, SpaceIds spaceIds1) {
        StringBuilder builder = new StringBuilder();

        HashMap<String, String> nameMap = new HashMap<>();
        if (spaceIds1 != null) {
            if (spaceIds1.getNames() != null && spaceIds1.getNames().size() > 0) {
                for (SpaceName name : spaceIds1.getNames()) {
                    String id = name.getId();
                    if (id != null) {
                        nameMap.put(id, name.getName());
                    }
                }
            }
        }
        if (spaceIds != null && spaceIds.size() > 0) {

            ArrayList<String> reversedIds = new ArrayList<>(spaceIds);
            Collections.reverse(reversedIds);
            for (int i = 0; i < reversedIds.size(); i++) {
                String name = nameMap.get(reversedIds.get(i));
                if (!TextUtils.isEmpty(name)) {
                    if (i == reversedIds.size() - 1) {
                        builder.append(name);
                    } else {
                        builder.append(name);
                        builder.append("/");
                    }

                }
            }

        }
        return builder.toString();
    }

    /**
     * Called on the thread that invoked getSpaceNames, once per call whenever a lister is given.
     */
    public interface OnSpaceNamesAnalyzerLister {
        void onSpaceNames(List<SpaceNameBean> beans, String spaceNameStr);
    }

}
