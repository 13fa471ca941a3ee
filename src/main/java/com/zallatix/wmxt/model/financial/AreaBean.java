/*
 * Models a three-level area tree: AreaBean holds a list of top-level ZonedictBean nodes, each with
 * ChildrenBeanX children, each of which holds ChildrenBean leaves. Every node stores a label and
 * an int value, and each implements IPickerViewData by returning its label from getPickerViewText,
 * so anything built on that interface shows labels while code can read value as the key. All
 * levels are Serializable, so a whole tree can be passed as one serialized object.
 */
package com.zallatix.wmxt.model.financial;

import java.io.Serializable;
import java.util.List;

public class AreaBean implements Serializable {
    private List<ZonedictBean> zonedict;

    public List<ZonedictBean> getZonedict() {
        return zonedict;
    }

    public void setZonedict(List<ZonedictBean> zonedict) {
        this.zonedict = zonedict;
    }

    /**
     * A children list is null for a node whose list was never set, so walk the tree with null
     * checks at each level.
     */
    public static class ZonedictBean implements Serializable, IPickerViewData {
        private List<ChildrenBeanX> children;
        private String label;
        private int value;

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Returns label, not value; a null label gives null picker text.
         */
        @Override
        public String getPickerViewText() {
            return label;
        }

        public static class ChildrenBeanX implements Serializable, IPickerViewData {
            private List<ChildrenBean> children;
            private String label;
            private int value;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            @Override
            public String getPickerViewText() {
                return label;
            }

            /**
             * Leaf level: it has no children list, so the tree ends here at three levels.
             */
            public static class ChildrenBean implements Serializable, IPickerViewData {
                private String label;
                private int value;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                @Override
                public String getPickerViewText() {
                    return label;
                }
            }
        }
    }
}
