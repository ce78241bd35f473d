package cn.galretra.hangzhouwaizhuan.subscribe.adapter;

import android.widget.BaseAdapter;
import cn.galretra.hangzhouwaizhuan.bean.NewColumn;
import cn.galretra.hangzhouwaizhuan.common.MapUtils;
import cn.galretra.hangzhouwaizhuan.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订阅adapter
 */
public class SubAdapter extends BaseAdapter implements SubExpGridAdapterK.onItemSelectListener {

    private boolean isShowSubColumn;
    private ArrayList<HashMap<String, String>> dataList;
    //置顶的文章数量
    public int topArticleNum;
    private String activeStartTime;
    private String voteStartTime;
    private String askStartTime;

    public ArrayList<NewColumn> newsSubColumnsList;

    private int isBigMode;

    @Override
    public int getCount() {

        if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
            if (topArticleNum > 0) {
                // Top articles collapse into one row and the sub-column header adds one more. For
                // example, 10 items with 3 on top gives 2 + 10 - 3 = 9 rows.
                return dataList != null && dataList.size() > topArticleNum ? 2 + dataList.size() - topArticleNum : 2;
            } else {
                // The extra row is the sub-column header ahead of the items.
                return dataList != null ? 1 + dataList.size() : 1;
            }
        } else {

            if (dataList != null && dataList.size() != 0) {
                if (topArticleNum > 0) {
                    // Without sub-columns, only the collapsed top row is added. For example, 10
                    // items with 3 on top gives 1 + 10 - 3 = 8 rows.
                    return dataList != null && dataList.size() > topArticleNum ? 1 + dataList.size() - topArticleNum : 1;
                } else {
                    return dataList.size();
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * 获得列表类型
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (topArticleNum == 0) {
                return getHeaderType(position, true);
            } else {
                // Type 0 is the single row holding all top articles.
                return 0;
            }
        } else { //(position>0)
            /** 置顶才处理 */
            if (topArticleNum > 0 && isShowSubColumn) {
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    if (topArticleNum == 1 && position == 2) {
                        //置顶只有1条的时候
                        return getHeaderType(1, false);
                    } else if (position >= 2) {
                        // Skips the top row and the header, so row 2 maps to data index
                        // topArticleNum. For example, with 3 on top, row 2 reads item 3.
                        position = position + topArticleNum - 2;
                    }
                }
            }
            if (topArticleNum == 0 && isShowSubColumn) {
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    if (position > 0) {
                        // The header takes row 0, so row n reads data index n - 1.
                        return getHeaderType(position - 1, false);
                    }
                }
            }
            if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
                if (topArticleNum != 0 && topArticleNum > 0) {
                    // Only the top row is skipped here. For example, with 3 on top, row 1 reads
                    // item 3.
                    position = position + topArticleNum - 1;
                }
            }

            return getHeaderType(position, true);

        }
    }

    private int getHeaderType(int position, boolean isAdd) {
        // 99 is left when no item is read, such as a position past the end of dataList.
        int newtype = 99;
        HashMap<String, String> topItem = null;
        if (position == 0) {
            topItem = dataList.get(position);
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                if (topArticleNum == 0) {
                    //如果是置顶则不做处理
                    if (isAdd && position == 0) {
                        // Type 16 is the sub-column header, and it marks the header as shown for
                        // later calls to getItemViewType.
                        isShowSubColumn = true;
                        newtype = 16;
                    }
                }
            }
        } else {
            if (topArticleNum == 0) {
                //没有置顶
                topItem = dataList.get(position);
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    if (isAdd && position == 0) {
                        isShowSubColumn = true;
                        newtype = 16;
                    }
                }
            } else {
                //有置顶的情况
                if (dataList.size() < position) {

                } else {
                    // A position equal to the size reads the last item instead of going out of
                    // range.
                    if (dataList.size() == position && dataList.size() >= position - 1)
                        topItem = dataList.get(position - 1);
                    else
                        topItem = dataList.get(position);
                    if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                        if (position == 1 && isAdd) {
                            isShowSubColumn = true;
                            newtype = 16;
                        }
                    }
                }

            }
        }
        // 订阅栏目的头部(16)不取数据项
        HashMap<String, String> item = null;
        if (newtype != 16)
            item = topItem;

        String articleType = null;
        if (item != null) {
            articleType = MapUtils.getString(item, "articleType");
            if (!StringUtils.isBlank(MapUtils.getString(item, "bigPic"))) {
                // isBigMode is a field, so an item with a blank bigPic keeps the mode of the last
                // item that had one.
                isBigMode = Integer.parseInt(MapUtils.getString(item, "bigPic"));
            }

            switch (articleType) {
                case "0":
                case "5":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 9;
                    } else {//传统模式
                        newtype = 1;
                    }
                    break;
                case "1":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 10;
                    } else {
                        newtype = 2;
                    }
                    break;
                case "2":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 11;
                    } else {
                        newtype = 3;
                    }
                    break;
                case "3":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 12;
                    } else {
                        newtype = 4;
                    }
                    break;
                case "4": {
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 13;
                    } else {
                        newtype = 5;
                    }
                    // voteStartTime and askStartTime are used as map keys, not as values.
                    String voteValue = MapUtils.getString(item, voteStartTime);
                    String askValue = MapUtils.getString(item, askStartTime);
                    if ((voteValue != null && !"null".equalsIgnoreCase(voteValue) && voteValue.length() > 0)
                            || (askValue != null && !"null".equalsIgnoreCase(askValue) && askValue.length() > 0)) {
                        newtype = 7;
                    }
                    break;
                }
                case "6":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 14;
                    } else {
                        newtype = 6;
                    }
                    break;
                case "8":
                    newtype = 8;
                    break;
                case "7":
                    if (isBigMode == 1 || isBigMode == 2) {
                        newtype = 15;
                    } else {
                        newtype = 7;
                    }
                    break;
                case "9":
                    newtype = 20;
                    break;
                case "10":
                    newtype = 21;
                    break;
                case "11":
                    newtype = 22;
                    break;
                case "12":
                    newtype = 23;
                    break;
                case "13":
                    newtype = 24;
                    break;
                case "14":
                    newtype = 25;
                    break;
                case "15":
                    newtype = 26;
                    break;
                case "109":
                    newtype = 17;
                    break;
                case "110":
                    newtype = 18;
                    break;
                case "111":
                    newtype = 19;
                    break;
            }

            String activeTime = MapUtils.getString(item, activeStartTime);
            String voteTime = MapUtils.getString(item, voteStartTime);
            String answerTime = MapUtils.getString(item, askStartTime);
            // Any non-empty activity, vote or answer time, other than the literal "null", forces
            // type 7 whatever the articleType.
            if ((activeTime != null && !"null".equalsIgnoreCase(activeTime) && activeTime.length() > 0) || (voteTime != null && !"null".equalsIgnoreCase(voteTime) && voteTime.length() > 0)
                    || (answerTime != null && !"null".equalsIgnoreCase(answerTime) && answerTime.length() > 0)) {
                newtype = 7;
            }

        }
        return newtype;
    }

    @Override
    public Object getItem(int position) {

        // This check is true for any non-null list, even an empty one.
        if (newsSubColumnsList != null && newsSubColumnsList.size() >= 0) {
            if (topArticleNum == 0 && position == 0) {
                // Row 0 is the header and has no data item.
                return null;
            }
            // This is the same offset of 2 used in getItemViewType for the top row and the header.
            return dataList.get(topArticleNum == 0 ? position : position + topArticleNum - 2);
        } else {
            return dataList.get(topArticleNum == 0 ? position : position + topArticleNum - 1);
        }

    }

}
