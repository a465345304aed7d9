// Stand-in for VerticalTabLayout's ITabView: holds TabTitle, the text of a tab and its two colours.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    final class TabTitle {
        private final String content;
        private final int textSize;
        private final int colorSelected;
        private final int colorNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            textSize = builder.textSize;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
        }

        public String getContent() {
            return content;
        }

        /** In sp. */
        public int getTextSize() {
            return textSize;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFF000000;
            private int colorNormal = 0xFF808080;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                textSize = sizeSp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
