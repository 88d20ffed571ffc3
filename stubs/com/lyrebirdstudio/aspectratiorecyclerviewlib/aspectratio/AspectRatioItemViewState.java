// Stand-in for the aspect-ratio picker library's list item (its AspectRatioItemViewState), beside the library's
// AspectRatioRecyclerView.
package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio;

public class AspectRatioItemViewState {
}
