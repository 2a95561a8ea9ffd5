package com.fenlerix.android.mobile.view.jalveNor;

import com.fenlerix.navigation.views.viewfactory.JalveNorInstructionItemView;

/**
 * Classe implémentant la vue des items de la feuille de route.
 */
public class JalveNorInstructionItemViewMobile implements JalveNorInstructionItemView {

}
