// Stand-in for a form screen of a copied SDK (not served here).
package app.ui.form;

import androidx.fragment.app.Fragment;

public class FormFragment extends Fragment {
}
