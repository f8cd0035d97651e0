/*
 * Models the map catalogue as three nested levels: groups hold sub groups, and sub groups hold map
 * entries. Each entry turns its file name into a server image URL, a thumbnail URL and a local
 * file under the app's files directory, and reports whether that file already exists. Setters let
 * callers stamp grouping, parent and ordering data onto an entry.
 */
package com.zalnolin.yd.model;

import com.zalnolin.yd.net.HttpReqManager;
import com.zalnolin.yd.net.NetApplication;

import java.io.File;
import java.util.List;

/** A group of the map catalogue (assets/chinaMap.txt): sub groups holding downloadable maps. */
public class MapGroup {
    private String groupName;
    private List<MapSubGroup> subGroupList;

    public List<MapSubGroup> getSubGroupList() {
        return subGroupList;
    }

    public static class MapSubGroup {
        private String subGroupName;
        private List<MapListBean> mapList;

        public List<MapListBean> getMapList() {
            return mapList;
        }

        /**
         * One map: its image is the server's file maps/{fileName}, its thumbnail
         * maps/{groupId}/{fileName}; a download goes to the app's files dir under maps/.
         */
        public static class MapListBean {
            private String title;
            private String summary;
            private String updateDate;
            private String webUrl;
            private boolean pdf;
            private String fileName;
            private String groupName;
            private String parentId;
            private String parentGroupName;
            private String groupId;
            private int orderInGroup;
            private int mapType;

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public boolean isPdf() {
                return pdf;
            }

            /**
             * Built from fileName alone, so two entries with the same file name share one image
             * URL.
             */
            public String getImageUrl() {
                return HttpReqManager.url("maps/" + fileName);
            }

            /**
             * The groupId argument, not the field, forms the path: argument "12" with fileName
             * "a.jpg" yields the URL for maps/12/a.jpg.
             */
            public String getThumbnailUrl(String groupId, String parentGroupName) {
                return HttpReqManager.url("maps/" + groupId + "/" + fileName);
            }

            /**
             * A new File is built on each call from the application context's files directory;
             * nothing here creates the maps subdirectory.
             */
            public File getLocalStorageFile() {
                return new File(NetApplication.getContext().getFilesDir(), "maps/" + fileName);
            }

            /**
             * True as soon as any file exists at that path; it checks presence only, not size or
             * content.
             */
            public boolean isDownloaded() {
                return getLocalStorageFile().exists();
            }

            public String getGroupId() {
                return groupId;
            }

            public String getParentGroupName() {
                return parentGroupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setParentGroupName(String parentGroupName) {
                this.parentGroupName = parentGroupName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setOrderInGroup(int orderInGroup) {
                this.orderInGroup = orderInGroup;
            }

            public void setMapType(int mapType) {
                this.mapType = mapType;
            }
        }
    }
}
