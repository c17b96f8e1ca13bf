package app.ui.dialog

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** The equipment grid of the filter sheet: three columns. */
class FilterLayoutManager : StaggeredGridLayoutManager(3, VERTICAL)
