package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * A banner of HomeBannerInfoDTO. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class HomeBannerInfo extends MYData {
}
