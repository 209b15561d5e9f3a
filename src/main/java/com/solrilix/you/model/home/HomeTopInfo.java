package com.solrilix.you.model.home;

import com.solrilix.you.model.MYData;

/**
 * The payload of HomeTopInfoDTO. Nothing reads its fields yet, so only the id of MYData is kept.
 */
public class HomeTopInfo extends MYData {
}
