package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * The payload of the home list answer. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class HomeListInfo extends MYData {
}
